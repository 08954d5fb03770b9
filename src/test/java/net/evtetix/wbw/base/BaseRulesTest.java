/*
 * Unit tests that pin down the base utilities: human-readable day names and date reformatting in
 * DateUtils, the next-page flag in PageHelper, null handling in CompareUtils, code matching in
 * OrderStatus and OrderType, and the conversions in EasyMap and NumberUtils. Each test builds its
 * own inputs and asserts on the results, so the tests share no state. The relative-day checks
 * depend on the current date through the day helper, so they hold on any day they run.
 */
package net.evtetix.wbw.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.evtetix.wbw.base.collection.EasyMap;
import net.evtetix.wbw.base.constant.OrderStatus;
import net.evtetix.wbw.base.constant.OrderType;
import net.evtetix.wbw.base.util.CompareUtils;
import net.evtetix.wbw.base.util.DateUtils;
import net.evtetix.wbw.base.util.NumberUtils;
import net.evtetix.wbw.base.util.PageHelper;

import org.junit.Test;

import java.util.Calendar;

public class BaseRulesTest {

    /**
     * Formats today, shifted by offset days, with FORMAT_YYYYMMDD, the same pattern the literal
     * dates below use. This lets "today", "tomorrow" and "the day after" be checked without a
     * fixed clock.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return DateUtils.format(c.getTime(), DateUtils.FORMAT_YYYYMMDD);
    }

    @Test
    public void humanDateNamesTheNearDaysAndWeekdaysBeyond() {
        assertEquals("今天", DateUtils.humanDate(day(0)));
        assertEquals("明天", DateUtils.humanDate(day(1)));
        assertEquals("后天", DateUtils.humanDate(day(2)));
        // Dates past the day after tomorrow get a weekday name instead: 2020-01-01 was a
        // Wednesday. Passing true asks for the short form of that name.
        assertEquals("星期三", DateUtils.humanDate("2020-01-01"));
        assertEquals("周三", DateUtils.humanDate("2020-01-01", true));
        assertEquals("12-31", DateUtils.trans("2020-12-31", DateUtils.FORMAT_YYYYMMDD, DateUtils.FORMAT_MMDD));
        // Text that does not parse gives null rather than an exception.
        assertNull(DateUtils.trans("not a date", DateUtils.FORMAT_YYYYMMDD, DateUtils.FORMAT_MMDD));
    }

    @Test
    public void pageHelperHasNextOnlyWithinKnownPages() {
        PageHelper page = new PageHelper();
        // A fresh helper knows of no pages, so it reports no next page.
        assertFalse(page.hasNext());
        // With three known pages and the page that next() gives set as current, a next page
        // exists. On page 3, the last one, none does.
        page.setTotalCount(25).setTotalPages(3).setPageNo(page.next());
        assertTrue(page.hasNext());
        page.setPageNo(3);
        assertFalse(page.hasNext());
        // After reset, next() starts again at page 1 and no further page is known.
        page.reset();
        assertEquals(1, page.next());
        assertFalse(page.hasNext());
    }

    @Test
    public void comparisonsTreatNullAsNoMatchAndNullBoundsAsOpen() {
        // A null bound leaves that side open. A null value never matches, even when both bounds
        // are set.
        assertTrue(CompareUtils.between(5, null, null));
        assertFalse(CompareUtils.between(5, null, 3));
        assertFalse(CompareUtils.between(null, 1, 9));
        assertTrue(CompareUtils.ge(3, 3) && CompareUtils.le(3, 3) && CompareUtils.gt(4, 3) && CompareUtils.lt(3, 4));
        assertFalse(CompareUtils.ge(null, 3));
    }

    @Test
    public void orderCodesMatchTheirNumbersAsTextOrNumber() {
        assertTrue(OrderStatus.WAIT_PAY.eq("1") && OrderStatus.WAIT_PAY.eq(1));
        assertFalse(OrderStatus.WAIT_PAY.eq("x") || OrderStatus.WAIT_PAY.eq(null));
        assertTrue(OrderStatus.SENDING.eq(OrderStatus.CODE_PAID) && OrderStatus.WAIT_PICK.eq(3));
        assertEquals(OrderType.FAST_FOOD, OrderType.of(5));
        // The number 5 finds a type, but the zero-padded text "05" does not.
        assertNull(OrderType.of("05"));
        assertTrue(OrderType.isReserve("4") && OrderType.isReserve(7));
        assertFalse(OrderType.isReserve("1"));
        assertTrue(OrderType.isScan("16"));
        assertFalse(OrderType.in("1"));
    }

    @Test
    public void easyMapTakesPairsAndChains() {
        // With an odd number of arguments the unpaired trailing key is dropped, which leaves one
        // entry. put returns the map, so calls can be chained.
        EasyMap map = EasyMap.create("a", 1, "b");
        assertEquals(1, map.size());
        assertEquals(2, map.put("c", 2).size());
        // Text that does not parse falls back to the given default, 7 here.
        assertEquals(7, NumberUtils.toInt("x", 7));
        assertEquals(12, NumberUtils.toInt("12", 7));
    }
}
