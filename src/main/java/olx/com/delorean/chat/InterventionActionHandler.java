/*
 * Turns a tapped intervention action into a callback on a registered listener. handleAction first
 * asks InterventionHelper to build Extras from the intervention id, its metadata, item id and the
 * action. It then switches on the action's type string and forwards to the matching ActionListener
 * method. The listener is optional and set after construction; while it is null, each action is
 * still logged and its extras still built, but nothing is dispatched.
 */
package olx.com.delorean.chat;

import com.zenvovik.xmppchat.utils.Logger2;

import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.entity.InterventionMetadata;
import olx.com.delorean.domain.chat.utils.Extras;
import olx.com.delorean.domain.chat.utils.InterventionHelper;

public class InterventionActionHandler {

  /**
   * The boolean results of these callbacks are read nowhere in this handler; the dispatch helpers
   * discard them.
   */
  public interface ActionListener {
    void onMessageAction(String message, Extras extras);

    void onShareImage(Extras extras);

    boolean onShareGalleryImage(Extras extras);

    boolean onShareCameraImage(Extras extras);

    boolean onShareLocation(Extras extras);

    boolean makeOffer(Extras extras);

    boolean onMarkSold(Extras extras);

    void onDismiss(Extras extras);
  }

  private InterventionHelper interventionHelper;
  private ActionListener listener;

  public InterventionActionHandler(InterventionHelper interventionHelper) {
    this.interventionHelper = interventionHelper;
  }

  public void setListener(ActionListener listener) {
    this.listener = listener;
  }

  /**
   * Unknown type strings match no case, so after the log line and the extras lookup nothing
   * happens. A null type would throw NullPointerException from the string switch.
   */
  public void handleAction(Intervention intervention, InterventionMetadata metadata, Action action) {
    Logger2.log("chat_intervention_ui: onActionClick(): " + action.toString());
    Extras extras = interventionHelper.getInterventionExtrasForPendingEntity(intervention.getId(), metadata,
        intervention.getItemId(), action);

    switch (action.getType()) {
      case "message":
        dispatchMessage(action.getResponseText(), extras);
        break;
      case "share_image":
        dispatchShareImage(extras);
        break;
      case "share_gallery_image":
        dispatchShareGalleryImage(extras);
        break;
      case "share_camera_image":
        dispatchShareCameraImage(extras);
        break;
      case "share_location":
        dispatchShareLocation(extras);
        break;
      case "make_offer":
        // makeOffer takes only extras, so the response text is carried inside the extras map under
        // make_offer_response_text before dispatch.
        extras.getExtras().put("make_offer_response_text", action.getResponseText());
        dispatchMakeOffer(extras);
        break;
      case "mark_sold":
        dispatchMarkSold(extras);
        break;
      // Dismiss first sends the action's response text as a message, then reports the dismissal,
      // in that order.
      case "dismiss":
        dispatchMessage(action.getResponseText(), extras);
        dispatchDismiss(extras);
        break;
    }
  }

  /**
   * Each dispatch helper reads the listener at call time, so setListener can replace it or set it
   * to null between actions.
   */
  private void dispatchMessage(String message, Extras extras) {
    if (listener != null) {
      listener.onMessageAction(message, extras);
    }
  }

  private void dispatchShareImage(Extras extras) {
    if (listener != null) {
      listener.onShareImage(extras);
    }
  }

  private void dispatchShareGalleryImage(Extras extras) {
    if (listener != null) {
      listener.onShareGalleryImage(extras);
    }
  }

  private void dispatchShareCameraImage(Extras extras) {
    if (listener != null) {
      listener.onShareCameraImage(extras);
    }
  }

  private void dispatchShareLocation(Extras extras) {
    if (listener != null) {
      listener.onShareLocation(extras);
    }
  }

  private void dispatchMakeOffer(Extras extras) {
    if (listener != null) {
      listener.makeOffer(extras);
    }
  }

  private void dispatchMarkSold(Extras extras) {
    if (listener != null) {
      listener.onMarkSold(extras);
    }
  }

  private void dispatchDismiss(Extras extras) {
    if (listener != null) {
      listener.onDismiss(extras);
    }
  }
}
