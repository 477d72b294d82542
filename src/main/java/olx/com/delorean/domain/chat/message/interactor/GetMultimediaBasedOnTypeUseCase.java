package olx.com.delorean.domain.chat.message.interactor;

import io.b.r;

import java.util.List;

import olx.com.delorean.domain.chat.entity.Message;

public class GetMultimediaBasedOnTypeUseCase {

    /**
     * Keeps only the messages whose getType() equals type.
     */
    public r<List<Message>> getMultiMediaMessageFilterByType(
            List<Message> messageList, int type, int secondType) {
        return r.just(messageList)
                .flatMap(r::fromIterable)
                .filter(message -> message.getType() == type)
                .toList()
                .b(r::just);
    }

}
