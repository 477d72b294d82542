package com.syletia.laquesis.data.remote.dataSource;

import com.syletia.laquesis.domain.entities.AbTestData;

/**
 * Fetches test and flag definitions from the server.
 */
public interface AbTestDataRemoteDataSource {

    AbTestData fetchNewDefinitions(String sl) throws Exception;
}
