/*
 * Extends the shared ad list contract with position-based insertion and removal of liked ads, plus
 * undo of a removal.
 */
package olx.com.delorean.domain.myads.contract;

public interface MyLikedAdsListContract extends MyAdsListBaseContract {
  interface View extends MyAdsListBaseContract.View {
    void addAd(int position);

    void removeAd(int position);
  }

  interface Actions extends MyAdsListBaseContract.Actions {
    void undoRemovedAd(int position);
  }
}
