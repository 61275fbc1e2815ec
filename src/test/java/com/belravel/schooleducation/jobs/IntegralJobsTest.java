/*
 * Covers the points store and the points history: it signs in, opens the 积分商城 tile, checks the
 * store rows, opens an item, then reaches the history through btnRight and opens one entry. The
 * list helper waits until the adapter exists and holds rows; cell inflates a fresh row and reads
 * one of its text views.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.IntegralExchangeActivity;
import com.belravel.schooleducation.activity.IntegralListActivity;
import com.belravel.schooleducation.activity.IntegralListDetailsActivity;
import com.belravel.schooleducation.activity.IntegralStoreActivity;

public class IntegralJobsTest extends ServerTestCase {

	private static ListView list(Activity screen) {
		ListView list = screen.findViewById(R.id.data_list_view);
		// The null check comes first because getCount on a list with no adapter yet would throw.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	private static String cell(ListView list, int position, int textId) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
	}

	@Test
	public void storeItemsAndMyPointsHistory() {
		IntegralStoreActivity store = openTile(signIn("zhangwei"), "积分商城");
		ListView items = list(store);
		assertEquals(3, items.getAdapter().getCount());
		assertEquals("保温杯", cell(items, 0, R.id.title_text));
		assertEquals("200", cell(items, 0, R.id.integral_text));
		// The click carries no row view and selects by position 0 alone.
		items.performItemClick(null, 0, 0);
		IntegralExchangeActivity exchange = next(store);

		store.findViewById(R.id.btnRight).performClick();
		IntegralListActivity history = next(store);
		ListView points = list(history);
		// The history holds 2 entries: row 0 is the notice-publishing award and row 1 is the
		// daily-login award, each text including its points.
		assertEquals(2, points.getAdapter().getCount());
		assertEquals("发布通知 +20", cell(points, 0, R.id.content_text));
		assertEquals("每日登录 +100", cell(points, 1, R.id.content_text));
		points.performItemClick(null, 1, 1);
		IntegralListDetailsActivity details = next(history);
	}
}
