package com.zenrelix.robe;

// Sends the arguments, joined by spaces, to the talk page and prints the reply.
public class Example
{
	public static void main(String[] args) throws Exception
	{
		Send.Data data = Send.send(String.join(" ", args));
		
		System.out.println(data.user + ": " + data.text);
	}
}
