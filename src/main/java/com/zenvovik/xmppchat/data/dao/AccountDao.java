/*
 * Contract for Account storage: insert, update and delete one account, clear all, fetch one, and
 * count accounts.
 */
package com.zenvovik.xmppchat.data.dao;

import com.zenvovik.xmppchat.data.entities.Account;

public interface AccountDao {

    void insertAccount(Account account);

    int updateAccount(Account account);

    int deleteAccount(Account account);

    void deleteAllAccounts();

    Account getAccount();

    int countAccounts();
}
