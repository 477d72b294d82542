/*
 * Specialises the shared user-list presenter for the followers of the user whose id is held in the
 * base class. Pages load through GetUserFollowersUseCase using the base class's userId and cursor
 * and its observer. The titles come from FollowResourcesRepository, with isMyOwnListOfContacts
 * choosing between the self variant and the other-user variant, which is given userName.
 */
package olx.com.delorean.domain.follow.presenter;

import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.follow.contract.FollowersListContract;
import olx.com.delorean.domain.follow.repository.FollowRepository;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.interactor.GetUserFollowersUseCase;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class FollowersListPresenter extends UserBaseListPresenter
    implements FollowersListContract.Actions {

  private final GetUserFollowersUseCase getUserFollowersUseCase;
  private final SocialRepository socialRepository;

  public FollowersListPresenter(
      GetUserFollowersUseCase getFollowersUseCase,
      UserSessionRepository userSessionRepository,
      FollowResourcesRepository followResourcesRepository,
      FollowRepository followRepository,
      SocialRepository socialRepository) {
    super(userSessionRepository, followResourcesRepository, followRepository);
    this.getUserFollowersUseCase = getFollowersUseCase;
    this.socialRepository = socialRepository;
  }

  @Override
  public void stop() {
    // Disposes the followers use case before the base class stops, so the presenter's own load is
    // released first.
    getUserFollowersUseCase.dispose();
    super.stop();
  }

  @Override
  public void onLoadMore() {
    // Disposes any earlier request before starting a new one for the current userId and cursor.
    // The base class's createGetUsersObserver receives the results.
    getUserFollowersUseCase.dispose();
    getUserFollowersUseCase.execute(createGetUsersObserver(),
        new GetUserFollowersUseCase.Params(userId, cursor));
  }

  @Override
  public String getEmptySubtitle() {
    // Both subtitle variants take no name, unlike the title and action-bar text below, which
    // receive userName for another user's list.
    if (isMyOwnListOfContacts()) {
      return followResourcesRepository.getFollowersEmptySubtitleForSelf();
    } else {
      return followResourcesRepository.getFollowersEmptySubtitleForUser();
    }
  }

  @Override
  public String getEmptyTitle() {
    if (isMyOwnListOfContacts()) {
      return followResourcesRepository.getFollowersEmptyTitleForSelf();
    } else {
      return followResourcesRepository.getFollowersEmptyTitleForUser(userName);
    }
  }

  @Override
  public String getActionBarTitle() {
    if (isMyOwnListOfContacts()) {
      return followResourcesRepository.getFollowersActionBarTitleForSelf();
    } else {
      return followResourcesRepository.getFollowersActionBarTitleForUser(userName);
    }
  }

  /**
   * Uses the followers origin for the stored userId, the same lookup FollowContainerPresenter uses
   * for tab 1.
   */
  @Override
  public String getFollowingOrigin() {
    return socialRepository.getSocialFollowersOrigin(userId);
  }
}
