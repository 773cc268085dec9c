/*
 * Checks ChannelApi.getSignData on plain maps: pairs sorted by key, joined with = and &, with the
 * sign entry and null values left out.
 */
package com.evvanor.channel.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign string of a payment record.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelApiTest {

    @Test
    public void signDataJoinsSortedPairsWithoutSignAndNulls() {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("sign", "x");
        params.put("c", null);
        assertEquals("a=1&b=2", new ChannelApi().getSignData(params));

        // sign sorts before t, so skipping it must still leave no leading &.
        Map<String, String> signFirst = new HashMap<>();
        signFirst.put("sign", "x");
        signFirst.put("t", "1");
        assertEquals("t=1", new ChannelApi().getSignData(signFirst));
    }
}
