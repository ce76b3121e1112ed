package com.solmevo.r01j.objects;

import java.io.Serializable;

/**
 * Tipo de invocación al publicador de un sistema origen (r01j.properties.xml: publisher/sourceSystems/system/invocationType).
 * La publicación la hace la clase R01JPublisherInvokerBy<nombre>; el tipo Command ejecuta el comando configurado.
 */
public class R01MInvocationType implements Serializable {

	private String name;
	private String command;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}
}
