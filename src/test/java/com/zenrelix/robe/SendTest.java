package com.zenrelix.robe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pandora.TalkServer;

public class SendTest
{
	@Test
	public void sendReturnsTheRenamedReply() throws Exception
	{
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + TalkServer.start(0).getAddress().getPort());
		
		long before = System.currentTimeMillis();
		Send.Data data = Send.send("Hello there ");
		long time = Long.parseLong(data.time);
		
		assertEquals("Robe", data.user);
		assertTrue(before <= time && time <= System.currentTimeMillis());
		assertEquals("Robe here. You said: Hello there.", data.text.trim());
	}
}
