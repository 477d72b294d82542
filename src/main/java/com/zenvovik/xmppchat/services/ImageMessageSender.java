/*
 * Uploads the image of a pending image message, then sends the message over the chat connection
 * with the uploaded locations. uploadMessage builds a multipart part from the local file, runs the
 * upload on the io scheduler and delivers results on the main thread to the observer from
 * createUploadObserver. onUploadSuccess and onUploadFailure are the overrides for the two
 * outcomes. Success builds a new image DTO holding the local path, remote URL and thumbnail URL,
 * keeps the original extras and sends it under the same uuid. Failure marks the message failed.
 * Both outcomes are reported to the host for tracking.
 */
package com.zenvovik.xmppchat.services;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.dto.ImageMessage;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.media.MediaStore2;
import com.zenvovik.xmppchat.network.responses.BaseUploadResponse;
import com.zenvovik.xmppchat.network.responses.ImageMessageUploadResponse;
import com.zenvovik.xmppchat.network.services.MultiMediaService;
import com.zenvovik.xmppchat.utils.ImageUtils;
import com.zenvovik.xmppchat.utils.MessageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageMessageSender extends BaseMediaUploader {

    public ImageMessageSender(MultiMediaService multiMediaService, MediaStore2 mediaStore) {
        super(multiMediaService, mediaStore);
    }

    @Override
    public void uploadMessage(Message message) {
        // buildImagePart runs on the calling thread before subscription; only the network call
        // moves to the io scheduler.
        multiMediaService.uploadImageMessage(buildImagePart(message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createUploadObserver(message));
    }

    @Override
    public void onUploadSuccess(Message message, BaseUploadResponse baseUploadResponse) {
        // The cast relies on the image upload endpoint answering with an
        // ImageMessageUploadResponse.
        ImageMessageUploadResponse response = (ImageMessageUploadResponse) baseUploadResponse;
        IMessage imessage = MessageUtils.createImageMessage(((ImageMessage) message.getMessageDTO()).getLocalUrl(),
                response.getUrl(), response.getThumbnailUrl());
        imessage.setExtras(message.getMessageDTO().getExtras());
        // Sending under the original uuid ties the outgoing message to the local message whose
        // image was uploaded.
        ChatHelper.getInstance().getConnection().sendMessage(message.getUuid(), imessage);
        ChatHelper.getInstance().getHost().trackImageUpload(message);
    }

    @Override
    public void onUploadFailure(Message message, Throwable e, int statusCode) {
        ChatHelper.getInstance().getConnection().markAsFailed(message);
        ChatHelper.getInstance().getHost().trackImageUploadFailed(message, e, statusCode, buildParams());
    }

    /**
     * Returns null when the DTO is not an ImageMessage or no request body could be built. Example:
     * a path ending in photo.JPG gives extension JPG, which is lowered to jpg and mapped by
     * MimeTypeMap to image/jpeg.
     */
    public MultipartBody.Part buildImagePart(Message message) {
        IMessage iMessage = message.getMessageDTO();
        if (iMessage instanceof ImageMessage) {
            String imagePath = ((ImageMessage) iMessage).getUrl();
            File file = new File(imagePath);
            int maxSize = 1080;
            String mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase());
            RequestBody requestBody = ImageUtils.createRequestBody(imagePath, maxSize, mimeType);
            if (requestBody == null) {
                return null;
            }
            // The part is sent in form field image under the file's own name.
            return MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        } else {
            return null;
        }
    }
}
