/*
 * Checks that the zip lambda singleton builds a Pair of its two arguments in the order given.
 */
package kotlinx.coroutines.channels;

import static org.junit.Assert.assertEquals;

import kotlin.Pair;

import org.junit.Test;

public class ZipPairTest {
    @Test
    public void pairsKeepTheirOrder() {
        assertEquals(new Pair<>("a", 1), ChannelsKt__Channels_commonKt$zip$1.INSTANCE.invoke("a", 1));
    }
}
