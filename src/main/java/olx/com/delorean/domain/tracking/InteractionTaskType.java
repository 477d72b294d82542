package olx.com.delorean.domain.tracking;

/**
 * Kinds of work that an interaction waits for, and whether the user waits on them.
 */
public enum InteractionTaskType {
    ACTIVITY_LOAD(true),
    FRAGMENT_LOAD(true),
    UI_LIST_WORK(true),
    IMAGE_LOAD(false),
    USECASE_WORK(false);

    final boolean blocksUserInteraction;

    InteractionTaskType(boolean blocksUserInteraction) {
        this.blocksUserInteraction = blocksUserInteraction;
    }
}
