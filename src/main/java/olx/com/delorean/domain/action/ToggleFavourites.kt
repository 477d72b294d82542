/*
 * Flips an ad's favourite state for the current user. It fetches credentials, checks whether the
 * ad is already stored, inverts that flag through FavouriteData.toggle, then adds or removes the
 * ad. The emitted Boolean is whatever put or remove returns. Each step runs only after the
 * previous one succeeds, so an error anywhere ends the chain with that error.
 */
package olx.com.delorean.domain.action

import io.reactivex.Single
import olx.com.delorean.domain.entity.user.UserCredentials
import olx.com.delorean.domain.model.ads.favourites.Favourites
import olx.com.delorean.domain.service.MyAccountService

class ToggleFavourites(
    private val favourites: Favourites,
    private val myAccountService: MyAccountService
) {

    operator fun invoke(adId: String): Single<Boolean> = myAccountService.getCredentials()
        .flatMap { credentials ->
            isFavourite(credentials, adId)
        }
        .map { data ->
            data.toggle()
        }
        .flatMap { data ->
            if (data.isFavourite) {
                // After the toggle, true means the ad was not stored before, so it is added now.
                favourites.put(data.credentials, adId)
            } else {
                favourites.remove(data.credentials, adId)
            }
        }

    private fun isFavourite(credentials: UserCredentials, adId: String): Single<FavouriteData> =
        favourites.exists(credentials, adId).map { isFavourite ->
            FavouriteData(
                credentials,
                isFavourite
            )
        }
}
