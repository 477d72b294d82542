/*
 * Wraps an optional ImageLoadingListener so that every image load is also tracked as an IMAGE_LOAD
 * interaction task. The task is added when loading starts and removed when loading ends, with a
 * SUCCESS, FAILED or ABORTED conclusion. The wrapped listener is called after the task is added on
 * start, but before the task is removed on completion, failure or cancellation.
 */
package olx.com.delorean.image.loader;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.Random;

import olx.com.delorean.domain.tracking.InteractionTask;
import olx.com.delorean.domain.tracking.InteractionTaskConclusion;
import olx.com.delorean.domain.tracking.InteractionTaskType;
import olx.com.delorean.domain.tracking.InteractionsService;

public class TrackingImageListener implements ImageLoadingListener {

    private final ImageLoadingListener listener;
    private final InteractionsService interactionsService;
    private final InteractionTask task;
    /**
     * Shared by all instances and used only when no uri is given.
     */
    private static Random random = new Random();

    public TrackingImageListener(ImageLoadingListener listener, InteractionsService interactionsService,
                                 String uri) {
        this.listener = listener;
        this.interactionsService = interactionsService;

        // The task id is the uri's hash code, so two wrappers for the same uri get equal task ids;
        // a null uri gets a random int, so two such loads usually get different ids.
        int uriHash = uri != null ? uri.hashCode() : random.nextInt();
        task = new InteractionTask(InteractionTaskType.IMAGE_LOAD, Integer.toString(uriHash));
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        interactionsService.addTask(task);
        if (listener != null) listener.onLoadingStarted(imageUri, view);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (listener != null) listener.onLoadingFailed(imageUri, view, failReason);
        interactionsService.removeTask(task, InteractionTaskConclusion.FAILED);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (listener != null) listener.onLoadingComplete(imageUri, view, loadedImage);
        interactionsService.removeTask(task, InteractionTaskConclusion.SUCCESS);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if (listener != null) listener.onLoadingCancelled(imageUri, view);
        interactionsService.removeTask(task, InteractionTaskConclusion.ABORTED);
    }
}
