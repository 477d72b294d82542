/*
 * Pairs user credentials with a favourite flag; toggle returns a copy with the flag flipped.
 */
package olx.com.delorean.domain.action

import olx.com.delorean.domain.entity.user.UserCredentials

internal data class FavouriteData(val credentials : UserCredentials, val isFavourite : Boolean){
    fun toggle() : FavouriteData{
        return copy(isFavourite = !isFavourite)
    }
}
