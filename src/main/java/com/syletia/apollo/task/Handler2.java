/*
 * Base handler whose execute does nothing; wrap adapts an Action2 into one.
 */
package com.syletia.apollo.task;

public abstract class Handler2<T> {


    public static <T> Handler2<T> wrap(Action2<T> method){
        return new ActionHandler<>(method);
    }

    protected void execute(Observer<T> observer) {
    }

}
