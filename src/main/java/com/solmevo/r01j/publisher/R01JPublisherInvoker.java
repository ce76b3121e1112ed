package com.solmevo.r01j.publisher;

import com.solmevo.r01m.config.objects.publisher.R01MPublicationResponse;
import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.objects.publisher.R01MPublish;

/**
 * Invocación al publicador (OpenDeploy). Cada tipo de invocación tiene su clase R01JPublisherInvokerBy<tipo> en este paquete.
 */
public interface R01JPublisherInvoker {

	/**
	 * @param pubInfo informacion de la publicacion
	 * @return respuesta del publicador
	 * @throws R01MPublisherException Si no se puede invocar al publicador
	 */
	public R01MPublicationResponse invoke(R01MPublish pubInfo)
	throws R01MPublisherException;
}
