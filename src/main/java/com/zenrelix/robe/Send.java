/*
 * Posts user text to a hosted chatbot and pulls the bot's reply out of the returned HTML. send
 * encodes the text into both the query string and the form body, then wraps the extracted reply in
 * a Data record with a sender name and timestamp.
 */
package com.zenrelix.robe;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class Send
{
	/**
	 * Network and encoding errors propagate to the caller, but a page without a reply yields an
	 * empty Data.
	 */
	public static Data send(final String searchText) throws Exception
	{
		String URL = "http://sheepridge.pandorabots.com/pandora/talk?botid=YOUR_BOT_ID&input=SEARCH_TEXT&skin=custom_input";
		String hell100 = "ube";
		String goa = "Goo"+hell100;
		String useragent = goa + " 1.0 (+http://www.goo"+hell100+".com/bot)";
		String charset = "UTF-8";
		
		String encodedText = URLEncoder.encode(searchText, charset);
		
		// Drop a trailing encoded space
		if(encodedText.endsWith("+"))
		{
			encodedText = encodedText.substring(0, encodedText.length() - 1);
		}
		
		// The query string takes the encoded text; jsoup encodes the form body itself.
		Document rep = Jsoup.connect(URL.replace("SEARCH_TEXT", encodedText)).data("input", URLDecoder.decode(encodedText, charset)).userAgent(useragent).post();
		
		String respo = rep.html();
		
		String finalText = "";
		
		// The bot's reply sits between the "ALICE: " marker and the end of the body
		try
		{
			int start = respo.indexOf("<br> ALICE: ");
			
			if(start < 0)
			{
				return new Data();
			}
			
			// If this is -1, substring throws and the catch below returns an empty Data.
			int end = respo.indexOf("</body>");
			
			// Example: "<br> ALICE: Hi</body>" gives "Hi".
			finalText = respo.substring(start + "<br> ALICE: ".length(), end);
		}
		catch(Exception exc)
		{
			return new Data();
		}
		
		// The time is epoch milliseconds as a string, and every "ALICE" in the reply becomes
		// "Robe".
		Data data = new Data("Robe", Calendar.getInstance().getTimeInMillis() + "", finalText.replace("ALICE", "Robe"));
		
		
		return data;
	}
	
	public static class Data
	{
		String user;
		
		String time;
		
		String text;
		
		/**
		 * Leaves all three fields null.
		 */
		public Data()
		{
			
		}
		
		public Data(String user, String time, String text)
		{
			this.user = user;
			this.time = time;
			this.text = text;
		}
	}
}
