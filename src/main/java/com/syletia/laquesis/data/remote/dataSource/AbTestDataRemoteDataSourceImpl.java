/*
 * Fetches test and flag definitions from the server synchronously and returns them as domain
 * AbTestData. It builds a LaquesisApi proxy from the given Retrofit instance and sends the
 * caller's sl with the country code, brand, app version and Android channel. The body then goes
 * through AbTestDataMapper. In debug mode the config's debug lists and update intervals replace
 * the values the server sent.
 */
package com.syletia.laquesis.data.remote.dataSource;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.remote.LaquesisApi;
import com.syletia.laquesis.data.remote.entities.AbTestDataEntity;
import com.syletia.laquesis.data.remote.mappers.AbTestDataMapper;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.entities.LaquesisConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AbTestDataRemoteDataSourceImpl implements AbTestDataRemoteDataSource {

    private LaquesisConfig config;
    private Retrofit retrofit;

    public AbTestDataRemoteDataSourceImpl(LaquesisConfig config, Retrofit retrofit) {
        this.retrofit = retrofit;
        this.config = config;
    }

    @Override
    public AbTestData fetchNewDefinitions(String sl) throws Exception {
        // Country code and brand are lowercased and trimmed before sending, so " ES " goes out as
        // "es"; the app version is sent as given.
        Call<AbTestDataEntity> call = retrofit.create(LaquesisApi.class)
                .fetchNewTestDefinitions(sl, config.getCountryCode().toLowerCase().trim(), config.getBrandName().toLowerCase().trim(), config.getAppVersion(), Channel.ANDROID.toString());
        Logger.i("Laquesis", "Fetching new test definitions...");
        // execute blocks the calling thread until the response arrives, and network failures
        // propagate as exceptions out of this method.
        Response<AbTestDataEntity> response = call.execute();

        if (response.isSuccessful()) {
            AbTestData abTestData = AbTestDataMapper.getInstance().toDomainEntity(response.body());
            if (abTestData != null && config != null && config.isDebug()) {
                List<AbTest> debugAbTestList = config.getDebugAbTestList();
                List<Flag> debugFlagList = config.getDebugFlagList();
                int nextForegroundUpdateInMinutes = config.getDebugNextForegroundUpdateInMinutes();
                int nextBackgroundUpdateInMinutes = config.getDebugNextBackgroundUpdateInMinutes();
                if (debugAbTestList != null) {
                    abTestData.setTestList(debugAbTestList);
                }
                if (debugFlagList != null) {
                    abTestData.setFlagList(debugFlagList);
                }
                // Only positive debug intervals win. A debug foreground value of 5 replaces the
                // fetched interval, while 0 or a negative value keeps it.
                if (nextForegroundUpdateInMinutes > 0) {
                    abTestData.getConfig().setNextForegroundUpdateInMinutes(nextForegroundUpdateInMinutes);
                }

                if(nextBackgroundUpdateInMinutes > 0) {
                    abTestData.getConfig().setNextUpdateInMinutes(nextBackgroundUpdateInMinutes);
                }
            }
            return abTestData;
        } else {
            // A non-2xx status becomes a plain Exception carrying the HTTP reason message.
            throw new Exception(response.message());
        }
    }
}
