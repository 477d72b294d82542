/*
 * Turns a list of chat messages into an Observable that emits one list of pager images, each built
 * from an image message's full URL and thumbnail.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.chat.entity.ImageMessage;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.entity.PagerImage;

public class GetImageMessageToImagePagerUseCase {

    public Observable<List<PagerImage>> convertImageMessageToImagePager(List<Message> messageList) {
        // The list is flattened, mapped item by item, then gathered again by toList, so
        // subscribers get exactly one list in input order. An empty input gives one empty list.
        return Observable.just(messageList)
                .flatMapIterable(messages -> messages)
                .map(this::convertImageMessageTOPagerImage)
                .toList()
                .flatMapObservable(Observable::just);

    }

    private PagerImage convertImageMessageTOPagerImage(Message message){
        // Every element must be an ImageMessage. Any other subtype makes the cast throw
        // ClassCastException, which reaches subscribers as a stream error.
        ImageMessage imageMessage = (ImageMessage)message;
        return new PagerImage(imageMessage.getUrl(), imageMessage.getThumb());
    }

}
