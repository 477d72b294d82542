/*
 * Row for an image message. It shows the thumbnail when one is set and otherwise the full image
 * URL, and a tap starts the full-screen image screen with the full URL.
 */
package olx.com.delorean.chat.message.viewholders;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.letgo.ar.R;

import olx.com.delorean.activities.ChatImageActivity;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.ImageMessage;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.image.loader.ImageLoaderImpl;

/**
 * Holder for image messages: the picture in a bubble with its time over it; a tap on the picture
 * opens it full screen.
 */
public class ImageMessageHolder extends MessageBubbleHolder {

    private final ImageView messageImage;

    public ImageMessageHolder(View view, Conversation conversation, UserSessionRepository userSessionRepository) {
        super(view, conversation, userSessionRepository);
        messageImage = (ImageView) view.findViewById(R.id.message_image);
    }

    @Override
    protected void bindBody(Message t) {
        // The cast requires this holder to be given only ImageMessage instances; any other Message
        // throws ClassCastException here.
        ImageMessage image = (ImageMessage) t;
        ImageLoaderImpl.getInstance().displayImageWithOptions(
                TextUtils.isEmpty(image.getThumb()) ? image.getUrl() : image.getThumb(), messageImage, getImageOptions());
        // The listener is replaced on each bind and captures this row's message, so a recycled row
        // opens the image it now shows.
        messageImage.setOnClickListener(v -> context.startActivity(
                new Intent(context, ChatImageActivity.class).putExtra("image_url", image.getUrl())));
    }
}
