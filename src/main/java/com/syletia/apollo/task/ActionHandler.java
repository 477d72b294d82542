/*
 * Adapts an Action2 into a Handler2 by passing execute's observer straight to the action's run.
 */
package com.syletia.apollo.task;

public class ActionHandler<T> extends Handler2<T> {

    protected Action2<T> action;

    ActionHandler(Action2<T> action) {
        this.action = action;
    }

    @Override
    protected void execute(Observer<T> observer) {
        action.run(observer);
    }

}
