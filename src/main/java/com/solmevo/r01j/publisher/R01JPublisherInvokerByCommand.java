/*
 * Runs the deployment command configured for the publication's source system as an external
 * process and turns its outcome into a publication response. invoke reads the selected invocation
 * type from R01JPublisherConfig and fills the variables deployment, oid, resources and
 * destinations from the R01MPublish. It substitutes them into each word of the command, runs the
 * process, keeps the last non-blank line of standard output as the deploy ID and logs every
 * standard-error line as a warning. Exit code 0 gives the state Completed and any other code gives
 * Failed.
 */
package com.solmevo.r01j.publisher;

import com.solmevo.r01f.log.R01FLog;
import com.solmevo.r01f.util.StringUtils;
import com.solmevo.r01j.objects.R01MInvocationType;
import com.solmevo.r01m.config.objects.publisher.R01MPublicationResponse;
import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.objects.publisher.R01MPublicationDestination;
import com.solmevo.r01m.objects.publisher.R01MPublicationResourceItem;
import com.solmevo.r01m.objects.publisher.R01MPublish;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Properties;
import java.util.UUID;

/**
 * Invocación al publicador mediante el comando de OpenDeploy configurado para el sistema origen
 * (publisher/sourceSystems/system/invocationType[@name='Command']/command). En el comando se sustituyen
 * $deployment, $oid, $resources y $destinations (recursos y destinos separados por ",").
 */
public class R01JPublisherInvokerByCommand implements R01JPublisherInvoker {

	public R01MPublicationResponse invoke(R01MPublish pubInfo)
	throws R01MPublisherException {
		R01MInvocationType invocationType = R01JPublisherConfig.getInvocationType(pubInfo.source,R01JPublisherConfig.INVOCATION_TYPE_SELECTED);
		// A source with no selected invocation type, or one without a command, is refused here,
		// before any process is started.
		if (invocationType==null || invocationType.getCommand()==null) throw new R01MPublisherException(new StringBuffer().append("NO hay comando de publicaci\ufffdn configurado para el origen ").append(pubInfo.source).append(". Revisa el fichero r01j.properties.xml").toString());

		Properties vars = new Properties();
		vars.put("deployment",pubInfo.getDeploymentNamePrefix());
		vars.put("oid",pubInfo.getOid());
		StringBuffer resources = new StringBuffer();
		// Descriptions are joined with commas and no trailing comma: items a and b give "a,b", and
		// an empty list gives "".
		for (Iterator it = pubInfo.resourcesList.iterator(); it.hasNext();) {
			resources.append(((R01MPublicationResourceItem)it.next()).description);
			if (it.hasNext()) resources.append(",");
		}
		vars.put("resources",resources.toString());
		StringBuffer destinations = new StringBuffer();
		for (Iterator it = pubInfo.destinations.iterator(); it.hasNext();) {
			destinations.append(((R01MPublicationDestination)it.next()).oid);
			if (it.hasNext()) destinations.append(",");
		}
		vars.put("destinations",destinations.toString());

		// Cada palabra del comando es un argumento; los valores se sustituyen dentro de cada una
		String[] command = invocationType.getCommand().trim().split("\\s+");
		// The command is split before substitution, so a value that contains spaces stays inside a
		// single argument.
		for (int i=0; i<command.length; i++) command[i] = StringUtils.replaceVariableValues(command[i],"$",vars);

		String lastLine = null;
		int exitCode;
		try {
			// exec with an argument array starts the program directly, with no shell to expand or
			// quote the arguments.
			Process process = Runtime.getRuntime().exec(command);
			BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
			// Lines are trimmed and blank ones skipped. If the command prints nothing, lastLine
			// stays null and so does the deploy ID.
			for (String line = out.readLine(); line!=null; line = out.readLine()) {
				if (line.trim().length()>0) lastLine = line.trim();
			}
			// Standard error is read only after standard output has reached its end.
			BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream()));
			for (String line = err.readLine(); line!=null; line = err.readLine()) {
				R01FLog.to("r01j.ejb").warning(new StringBuffer().append("PUBLISHER-MANAGER [").append(pubInfo.getOid()).append("]>>>> OpenDeploy: ").append(line).toString());
			}
			// waitFor is called only once both streams have been read to their end. It returns the
			// exit code that decides the deploy state.
			exitCode = process.waitFor();
		} catch (IOException ioEx) {
			throw new R01MPublisherException(new StringBuffer().append("NO se ha podido ejecutar el comando de publicaci\ufffdn ").append(command[0]).append(": ").append(ioEx.getMessage()).toString(),ioEx);
		} catch (InterruptedException intEx) {
			throw new R01MPublisherException("Se ha interrumpido la espera al comando de publicaci\ufffdn",intEx);
		}
		R01FLog.to("r01j.ejb").info(new StringBuffer().append("PUBLISHER-MANAGER [").append(pubInfo.getOid()).append("]>>>> El comando de OpenDeploy termina con c\ufffddigo ").append(exitCode).toString());

		R01MPublicationResponse pubResponse = new R01MPublicationResponse();
		pubResponse.setDeployDirection("SENDING");
		pubResponse.setDeployID(lastLine);
		pubResponse.setDeployName(pubInfo.getDeploymentNamePrefix());
		// For example, exit code 0 gives Completed, and 1 or any other non-zero code gives Failed.
		pubResponse.setDeployState(exitCode==0 ? "Completed" : "Failed");
		// The UUID is random for each call and is not taken from the command's output.
		pubResponse.setDeployUUID(UUID.randomUUID().toString());
		return pubResponse;
	}
}
