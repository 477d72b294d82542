/*
 * Declares favourite-ad storage keyed by user credentials and an id: check, add and remove, each
 * emitting a Boolean asynchronously.
 */
package olx.com.delorean.domain.model.ads.favourites

import io.reactivex.Single
import olx.com.delorean.domain.entity.user.UserCredentials

interface Favourites {

    fun exists(credentials: UserCredentials, listId: String): Single<Boolean>

    fun put(credentials: UserCredentials, listId: String): Single<Boolean>

    fun remove(credentials: UserCredentials, listId: String): Single<Boolean>
}
