/*
 * Checks the DateUtils rules for start and end times, the counting of work days, and adding days
 * to a date.
 */
package com.valtabex.qq.haolinghuowork.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.junit.Test;

/** The date rules that the release and order screens check before they post a task. */
public class DateUtilsTest {

    @Test
    public void endMustComeAfterStart() {
        assertTrue(DateUtils.getTimeCompareSize("2026-12-12 08:00", "2026-12-12 09:30"));
        // Only a strictly later end passes: an equal end returns false, just like an earlier one.
        assertFalse(DateUtils.getTimeCompareSize("2026-12-12 08:00", "2026-12-12 08:00"));
        assertFalse(DateUtils.getTimeCompareSize("2026-12-13 08:00", "2026-12-12 08:00"));
        // judgeMoreThanTwentyOne accepts 08:00 to 21:00 but not the same two times reversed.
        assertTrue(DateUtils.judgeMoreThanTwentyOne("08:00", "21:00"));
        assertFalse(DateUtils.judgeMoreThanTwentyOne("21:00", "08:00"));
    }

    @Test
    public void workDaysCountBothEnds() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(1, DateUtils.differentDaysByMillisecond(day.parse("2026-12-12"), day.parse("2026-12-12")));
        // Both end days count: the same day gives 1, and a span from the 30th over the year end to
        // the 1st gives 3.
        assertEquals(3, DateUtils.differentDaysByMillisecond(day.parse("2026-12-30"), day.parse("2027-01-01")));
        // Adding 3 days counts the start day itself, so the result is the third day, not three
        // days later.
        assertEquals("2027-01-01", DateUtils.getFetureDate("2026-12-30", 3));
    }
}
