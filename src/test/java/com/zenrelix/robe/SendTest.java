/*
 * Checks Send.send against a local talk server used as the HTTP proxy: a message returns a reply
 * under the bot's name, stamped within the call's time window, while an empty message leaves every
 * field null.
 */
package com.zenrelix.robe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import pandora.TalkServer;

public class SendTest
{
	@BeforeClass
	public static void startTalkServer() throws Exception
	{
		// Port 0 lets the system pick a free port, and these proxy properties route plain HTTP
		// requests to the local server.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + TalkServer.start(0).getAddress().getPort());
	}
	
	@Test
	public void sendReturnsTheRenamedReply() throws Exception
	{
		long before = System.currentTimeMillis();
		Send.Data data = Send.send("Hello there ");
		// The time is parsed as epoch milliseconds, so it must fall between the clock readings
		// taken before and after the call.
		long time = Long.parseLong(data.time);
		
		assertEquals("Robe", data.user);
		assertTrue(before <= time && time <= System.currentTimeMillis());
		assertEquals("Robe here. You said: Hello there.", data.text.trim());
	}
	
	@Test
	public void emptyMessageGetsEmptyData() throws Exception
	{
		Send.Data data = Send.send("");
		
		assertNull(data.user);
		assertNull(data.time);
		assertNull(data.text);
	}
}
