/*
 * Checks how Range turns the two typed price boxes into bounds: it swaps reversed bounds, treats
 * an empty or null box as an open bound, and shortens over-long digit strings.
 */
package olx.com.delorean.domain.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The price range as typed on the filter screen (job 22): what it keeps of the two boxes. */
public class RangeTest {

    @Test
    public void boundsTypedTheWrongWayRoundAreSwapped() {
        // Min "500" and max "100" come out as min 100 and max 500.
        Range range = new Range("500", "100", "price");
        assertEquals(Long.valueOf(100), range.getMinValue());
        assertEquals(Long.valueOf(500), range.getMaxValue());
    }

    @Test
    public void anEmptyBoxLeavesThatBoundOpenAndTwoLeaveNoRange() {
        Range onlyMax = new Range("", "300", "price");
        assertNull(onlyMax.getMinValue());
        assertEquals(Long.valueOf(300), onlyMax.getMaxValue());
        assertTrue(onlyMax.isValid());
        // With both boxes empty or null there is no bound, and isValid is false.
        assertFalse(new Range("", null, "price").isValid());
    }

    @Test
    public void aNumberTooLongForALongKeepsItsFirstEighteenDigits() {
        // The 20-digit input "12345678901234567890" overflows a long, and the expected minimum
        // keeps only its first 18 digits, 123456789012345678.
        assertEquals(Long.valueOf(123456789012345678L),
                new Range("12345678901234567890", null, "price").getMinValue());
    }
}
