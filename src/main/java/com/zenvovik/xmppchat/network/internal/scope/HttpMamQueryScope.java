package com.zenvovik.xmppchat.network.internal.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per message archive sync component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpMamQueryScope {
}
