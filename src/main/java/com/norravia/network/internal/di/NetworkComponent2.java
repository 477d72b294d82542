/*
 * Component contract exposing the Retrofit built from NetworkModule2's providers.
 */
package com.norravia.network.internal.di;

import retrofit2.Retrofit;

public interface NetworkComponent2 {
    Retrofit getRetrofit();
}
