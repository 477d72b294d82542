/*
 * Response body of the generic PATCH, adding nothing beyond ResponseEntity.
 */
package olx.com.delorean.network.responses;

import olx.com.delorean.domain.entity.ResponseEntity;

public class GenericPatchResponse extends ResponseEntity {

    private static final long serialVersionUID = 140L;
}
