package com.dalmelin.pj333;

import static org.junit.Assert.assertEquals;

import app.map.util.CoordinateConverter;
import app.map.util.LocationDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * LocationDirection: the eight 45° sectors of a heading (the GPS radar's direction text);
 * CoordinateConverter's latitude bands.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectionRulesTest {

    @Test
    public void sectorsAndTheirBounds() {
        // centre of each sector
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        for (int i = 0; i < 8; i++) {
            // i * 45 is each sector's centre: 0 is 北, 90 is 东, 315 is 西北.
            assertEquals(names[i], LocationDirection.getDirectionName(i * 45f));
        }
        // an upper bound belongs to the sector below it, the next step up to the one above
        float[] bounds = {22.5f, 67.5f, 112.5f, 157.5f, 202.5f, 247.5f, 292.5f};
        for (int i = 0; i < bounds.length; i++) {
            assertEquals(names[i], LocationDirection.getDirectionName(bounds[i]));
            // Math.nextUp is the smallest float above the bound; for example, 22.5 is 北 and the
            // next float up is 东北.
            assertEquals(names[i + 1], LocationDirection.getDirectionName(Math.nextUp(bounds[i])));
        }
        // north wraps around 0 / 360, and takes 337.5 itself
        assertEquals("西北", LocationDirection.getDirectionName(Math.nextDown(337.5f)));
        assertEquals("北", LocationDirection.getDirectionName(337.5f));
        assertEquals("北", LocationDirection.getDirectionName(359.9f));
        // 360 itself is accepted and wraps to north.
        assertEquals("北", LocationDirection.getDirectionName(360f));
        assertEquals("北", LocationDirection.getDirectionName(0.1f));
    }

    @Test
    public void aSouthernLatitudeTakesTheBandOfItsSize() {
        // The Mercator y at −50 must be the exact negative of the y at +50, so the band is chosen
        // by the latitude's size, not its sign.
        assertEquals(-CoordinateConverter.convertLatLngToMercator(116.4, 50.0).get("y"),
                CoordinateConverter.convertLatLngToMercator(116.4, -50.0).get("y"), 1e-6);
    }
}
