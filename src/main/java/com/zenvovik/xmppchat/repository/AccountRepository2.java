/*
 * Stores and reads the app's account through the account DAO, converting between the domain
 * Account and its database row with EntityMapper on every call. Writes (save, update, delete) are
 * skipped without notice when the mapper returns null, which happens when no ChatHelper instance
 * exists yet.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.dao.AccountDao;
import com.zenvovik.xmppchat.data.database.ChatDatabase;
import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.repository2.EntityMapper;

public class AccountRepository2 {

    private AccountDao dao;

    public AccountRepository2(ChatDatabase database){
        this.dao = database.accountDao();
    }

    public void save(Account account){
        com.zenvovik.xmppchat.data.entities.Account dataAccount = EntityMapper.toDataAccount(account);
        if (dataAccount != null)
            dao.insertAccount(dataAccount);
    }

    public Account getAccount(){
        com.zenvovik.xmppchat.data.entities.Account dataAccount = dao.getAccount();
        // Returns null when the DAO has no account row, since toAccount passes null through.
        return EntityMapper.toAccount(dataAccount);
    }

    public void update(Account account){
        com.zenvovik.xmppchat.data.entities.Account dataAccount = EntityMapper.toDataAccount(account);
        if (dataAccount != null) {
            dao.updateAccount(dataAccount);
        }
    }

    public boolean hasAccount(){
        // True for one or more stored rows; zero rows means no account has been saved or clear()
        // has run.
        return dao.countAccounts() > 0;
    }

    public void delete(Account account){
        com.zenvovik.xmppchat.data.entities.Account dataAccount = EntityMapper.toDataAccount(account);
        if (dataAccount != null) {
            dao.deleteAccount(dataAccount);
        }
    }

    public void clear(){
        dao.deleteAllAccounts();
    }
}
