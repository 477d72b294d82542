/*
 * Uploads a recorded voice message and replaces its local content with the server copy.
 * uploadMessage builds a multipart part from the message's local file, runs the upload on the io
 * scheduler and delivers the result on the main thread to the base class's upload observer.
 * onUploadSuccess swaps the message content for the returned URLs, while onUploadFailure marks the
 * message failed. Both handlers report the outcome to the host for tracking.
 */
package com.zenvovik.xmppchat.services;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.dto.VoiceMessage;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.network.responses.BaseUploadResponse;
import com.zenvovik.xmppchat.network.responses.VoiceMessageUploadResponse;
import com.zenvovik.xmppchat.network.services.MultiMediaService;
import com.zenvovik.xmppchat.media.MediaStore2;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.utils.MessageUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VoiceMessageUploader extends BaseMediaUploader {

    public VoiceMessageUploader(MultiMediaService multiMediaService, MediaStore2 mediaStore) {
        super(multiMediaService, mediaStore);
    }

    @Override
    public void uploadMessage(Message message) {
        multiMediaService.uploadVoiceMessage(createFilePart(message))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createUploadObserver(message));
    }

    @Override
    public void onUploadSuccess(Message message, BaseUploadResponse response) {
        Logger2.debug(": onPostExecute(), Voice message uploaded successfully");

        // Expects the response and the message DTO to be voice types; any other type throws
        // ClassCastException here and on the next line.
        VoiceMessageUploadResponse voiceMessageUploadResponse = (VoiceMessageUploadResponse) response;

        // The new content keeps the local file path and duration and adds the remote and short
        // URLs. The extras are copied over so the message's metadata survives the replacement.
        IMessage imessage = MessageUtils.createVoiceMessage(((VoiceMessage) message.getMessageDTO()).getLocalUrl(), voiceMessageUploadResponse.getUrl(), voiceMessageUploadResponse.getShortUrl(), ((VoiceMessage) message.getMessageDTO()).getDuration());

        imessage.setExtras(message.getMessageDTO().getExtras());

        // The connection finds the message to update by its uuid.
        ChatHelper.getInstance().getConnection().updateMessageContent(message.getUuid(), imessage);

        ChatHelper.getInstance().getHost().trackVoiceMessageUploaded(message);
    }

    @Override
    public void onUploadFailure(Message message, Throwable e, int status) {
        Logger2.error(": onPostExecute(), Voice message upload failed!!!, statusCode: " + status);
        ChatHelper.getInstance().getConnection().markAsFailed(message);
        ChatHelper.getInstance().getHost().trackVoiceMessageUploadFailed(message, e, status, buildParams());
    }

    /**
     * Returns null when the DTO is not a VoiceMessage. The MIME type comes from the URL's
     * extension, lower-cased before lookup, so a name ending in .AAC is looked up as aac. The part
     * is sent under the form field "voice" with the file's own name.
     */
    public MultipartBody.Part createFilePart(Message message) {
        MultipartBody.Part formData = null;
        IMessage imessage = message.getMessageDTO();
        if (imessage instanceof VoiceMessage) {
            Uri uri = Uri.parse(((VoiceMessage) imessage).getLocalUrl());
            File originalFile = new File(uri.getPath());
            String mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                            .toLowerCase());
            Logger2.debug("chat_intervention: getFile(), mimeType: " + mimeType);
            RequestBody file = RequestBody.create(MediaType.parse(mimeType), originalFile);
            formData = MultipartBody.Part.createFormData("voice", originalFile.getName(), file);
        }

        return formData;
    }
}
