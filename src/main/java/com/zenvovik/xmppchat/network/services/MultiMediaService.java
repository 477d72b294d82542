/*
 * Retrofit interface for uploading chat media. Each method posts one multipart part to its path
 * under the chat API base URL and emits the parsed upload answer.
 */
package com.zenvovik.xmppchat.network.services;

import com.zenvovik.xmppchat.network.responses.ImageMessageUploadResponse;
import com.zenvovik.xmppchat.network.responses.VoiceMessageUploadResponse;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MultiMediaService {

    @Multipart
    @POST("chat/v1/media/images")
    Observable<ImageMessageUploadResponse> uploadImageMessage(@Part MultipartBody.Part image);

    @Multipart
    @POST("chat/v1/media/voice")
    Observable<VoiceMessageUploadResponse> uploadVoiceMessage(@Part MultipartBody.Part voice);
}
