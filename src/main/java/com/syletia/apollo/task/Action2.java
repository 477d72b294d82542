/*
 * Single-method action that receives an Observer to report its result.
 */
package com.syletia.apollo.task;

public interface Action2<T>  {

    public void run(Observer<T> observer);

}
