package olx.com.delorean.domain.contract;

/**
 * Common parent of every screen contract's view.
 */
public interface BaseView {
}
