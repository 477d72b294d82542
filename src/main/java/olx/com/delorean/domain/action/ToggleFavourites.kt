package olx.com.delorean.domain.action

import io.b.z
import olx.com.delorean.domain.entity.user.UserCredentials
import olx.com.delorean.domain.model.ads.favourites.Favourites
import olx.com.delorean.domain.service.MyAccountService

class ToggleFavourites(
    private val favourites: Favourites,
    private val myAccountService: MyAccountService
) {

    /**
     * Reads the current state, flips it, then stores the flipped state. The caller gets the put or
     * remove result, not the new flag.
     */
    operator fun invoke(adId: String): z<Boolean> = myAccountService.getCredentials()
        .a { credentials ->
            isFavourite(credentials, adId)
        }
        .d { data ->
            data.toggle()
        }
        .a { data ->
            if (data.isFavourite) {
                // The ad was not a favourite before, so it is added.
                favourites.put(data.credentials, adId)
            } else {
                // The ad was a favourite before, so it is removed.
                favourites.remove(data.credentials, adId)
            }
        }

    private fun isFavourite(credentials: UserCredentials, adId: String): z<FavouriteData> =
        favourites.exists(credentials, adId).d { isFavourite ->
            FavouriteData(
                credentials,
                isFavourite
            )
        }
}
