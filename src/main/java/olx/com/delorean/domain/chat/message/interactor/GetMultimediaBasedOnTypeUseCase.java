/*
 * Narrows a list of chat messages to at most two message types and emits the matching messages as
 * a single list.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.chat.entity.Message;

public class GetMultimediaBasedOnTypeUseCase {

    /**
     * Keeps only the messages whose getType() equals type or secondType.
     */
    public Observable<List<Message>> getMultiMediaMessageFilterByType(
            List<Message> messageList, int type, int secondType) {
        // The stream flattens, filters and regathers the list, so input order is kept. Passing the
        // same value for type and secondType filters by one type only.
        return Observable.just(messageList)
                .flatMap(Observable::fromIterable)
                .filter(message -> message.getType() == type || message.getType() == secondType)
                .toList()
                .flatMapObservable(Observable::just);
    }

}
