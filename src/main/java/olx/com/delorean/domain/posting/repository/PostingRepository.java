/*
 * Contract for sending a posting draft out as a new ad or as an edit of an existing one. Either
 * call returns the resulting ad or throws PostingException.
 */
package olx.com.delorean.domain.posting.repository;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.exception.PostingException;

public interface PostingRepository {

     AdItem postAd(PostingDraft draft) throws PostingException;

     AdItem editAd(PostingDraft draft) throws PostingException;

}
