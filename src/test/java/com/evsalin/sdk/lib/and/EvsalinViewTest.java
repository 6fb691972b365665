/*
 * Drives EvsalinView through the AdMob and InMobi adapters under Robolectric, where the library
 * stubs decide each load: an empty key fails and any other key succeeds. A local HTTP server
 * records the path of each tracking request, so tests check click and impression pings by polling
 * its queue. A listener appends every ready, failed and closed event to one list, which each test
 * compares in order. setUp starts the server before any ad is built, because ad() reads its port.
 */
package com.evsalin.sdk.lib.and;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.evsalin.sdk.lib.and.adapters.CustomAdapteradmob;
import com.evsalin.sdk.lib.and.offers.EvsalinReward;
import com.evsalin.sdk.lib.and.offers.EvsalinWallet;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Loads ads through EvsalinView as an app does; tracking goes to a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class EvsalinViewTest
{

	/**
	 * Filled on the server's thread; the timed poll waits for sendTrack's background thread to
	 * reach the server.
	 */
	private final BlockingQueue<String> tracked = new LinkedBlockingQueue<>();

	/**
	 * Events in arrival order: strings for view events and reward objects for wallet events, which
	 * compare by identity because EvsalinReward has no equals.
	 */
	private final List<Object> heard = new ArrayList<>();

	private HttpServer server;

	private Activity activity;

	private EvsalinView view;

	@Before
	public void setUp() throws Exception
	{
		// Port 0 lets the system pick a free port, which ad() reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			tracked.add(exchange.getRequestURI().getPath());
			// Status 204 with length -1 sends no body, so the tracker's getResponseCode call can
			// finish.
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new EvsalinView(activity);
		view.setListener(new EvsalinView.Listener()
		{
			public void onAdReady()
			{
				heard.add("ready");
			}

			public void onAdFailed(String identifier)
			{
				heard.add("failed " + identifier);
			}

			public void onAdClosed()
			{
				heard.add("closed");
			}
		});
	}

	@After
	public void tearDown()
	{
		server.stop(0);
	}

	private EvsalinAd ad(int type, String key)
	{
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		// Both tracking URLs point at this server, and the key becomes adapter key 0.
		return new EvsalinAd(type, 320, 50, base + "/click", base + "/impression", key);
	}

	private void assertInterstitialShows(String identifier) throws Exception
	{
		view.loadAd(null, ad(2, "key"), identifier);
		assertEquals(List.of("ready"), heard);
		// The stubbed show reports opened and then closed within this one call, so both the
		// impression ping and the closed event follow from it.
		assertTrue(view.showInterstitial());
		assertEquals("/impression", tracked.poll(5, TimeUnit.SECONDS));
		assertEquals(List.of("ready", "closed"), heard);
		assertEquals(View.GONE, view.getVisibility());
	}

	private void assertBannerSize(int width, int height)
	{
		view.loadAd(null, ad(1, "key"), "inmobisdk");
		float density = activity.getResources().getDisplayMetrics().density;
		View banner = view.getChildAt(0);
		// Expected pixels are dp times density, rounded to the nearest whole number; at xhdpi,
		// density 2.0, 468 dp gives (int) 936.5 = 936.
		assertEquals((int) (width * density + 0.5f), banner.getLayoutParams().width);
		assertEquals((int) (height * density + 0.5f), banner.getLayoutParams().height);
		assertEquals(List.of("ready"), heard);
	}

	@Test
	public void admobBannerIsPlacedAndTracksItsClick() throws Exception
	{
		Handler handler = new Handler(Looper.getMainLooper());
		// A placeholder child that loading must replace, as the child count of 1 checks.
		view.addView(new View(activity));
		// The Java literal gives the unit ID unit\/1, backslash included, and the stub fills any
		// non-empty ID.
		view.loadAd(handler, ad(1, "unit\\/1"), "admob");
		assertTrue(handler.hasMessages(0));
		assertEquals(List.of("ready"), heard);
		assertEquals(1, view.getChildCount());
		// The stub AdView turns the tap into onAdOpened, which class a reports as a click, so the
		// click URL is requested.
		view.getChildAt(0).performClick();
		assertEquals("/click", tracked.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void bannerReadyWithoutAViewOnlyFails()
	{
		// Built outside EvsalinView so adEventReady can be called directly. The load already
		// reports ready, and a later ready with no banner view reports a failure for admob.
		CustomAdapteradmob adapter = new CustomAdapteradmob(activity);
		adapter.loadAd(null, view, ad(1, "unit"), "admob");
		adapter.adEventReady(null);
		assertEquals(List.of("ready", "failed admob"), heard);
	}

	@Test
	public void admobInterstitialShowsTracksAndCloses() throws Exception
	{
		assertInterstitialShows("admob");
	}

	@Test
	public void admobFailuresReachTheListener()
	{
		// Empty keys make both stub requests fail, and type 3 fails even with a key; each failure
		// carries the identifier.
		view.loadAd(null, ad(1, ""), "admob");
		view.loadAd(null, ad(2, ""), "admob");
		view.loadAd(null, ad(3, "unit"), "admob");
		assertEquals(List.of("failed admob", "failed admob", "failed admob"), heard);
	}

	@Test
	public void inmobiBannerTakesSlot15OnASmallScreen()
	{
		assertBannerSize(320, 50);
	}

	@Test
	@Config(qualifiers = "w1024dp-h768dp-xhdpi")
	public void inmobiBannerTakesSlot12OverSixInches()
	{
		// 1024 by 768 dp is 6.4 by 4.8 inches at 160 dp per inch, an 8-inch diagonal, so the
		// larger 468 by 60 dp banner is expected.
		assertBannerSize(468, 60);
	}

	@Test
	public void inmobiInterstitialShowsTracksAndCloses() throws Exception
	{
		assertInterstitialShows("inmobisdk");
	}

	@Test
	public void inmobiFailuresReachTheListener()
	{
		view.loadAd(null, ad(1, ""), "inmobisdk");
		view.loadAd(null, ad(2, ""), "inmobisdk");
		assertEquals(List.of("failed inmobisdk", "failed inmobisdk"), heard);
	}

	@Test
	public void identifierWithNoAdapterFails()
	{
		// There is no class CustomAdapternonetwork, so reflection fails and only the failure is
		// heard.
		view.loadAd(null, ad(1, "key"), "nonetwork");
		assertEquals(List.of("failed nonetwork"), heard);
	}

	@Test
	public void destroyedInterstitialNoLongerShows()
	{
		view.loadAd(null, ad(2, "unit"), "admob");
		view.onDestroy();
		// The adapter is not null here, so showInterstitial asks it, and the false answer comes
		// from the adapter after onAdmDestroy.
		assertFalse(view.showInterstitial());
	}

	@Test
	public void rewardsReachTheWalletListener()
	{
		CustomAdapteradmob adapter = new CustomAdapteradmob(activity);
		adapter.loadAd(null, view, ad(2, "unit"), "admob");
		EvsalinReward reward = new EvsalinReward();
		// No wallet is set yet, so this reward is dropped and adds nothing to heard.
		adapter.adEventRewardSuccess(reward);
		EvsalinWallet wallet = new EvsalinWallet();
		wallet.setListener(new EvsalinWallet.Listener()
		{
			public void onRewardSuccess(EvsalinReward given)
			{
				heard.add(given);
			}

			public void onRewardFailed(EvsalinReward given)
			{
				heard.add("failed");
				heard.add(given);
			}
		});
		view.setWalletInstance(wallet);
		adapter.adEventRewardSuccess(reward);
		adapter.adEventRewardFailed(reward);
		// ready comes from the load; the same reward object then arrives once for each outcome.
		assertEquals(List.of("ready", reward, "failed", reward), heard);
	}
}
