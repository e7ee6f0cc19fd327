package com.e1c.g5rt.appengine.httpservice.runtime.spi;

import com.e1c.g5rt.appengine.core.http.espi.ApiRequest;
import com.e1c.g5rt.appengine.core.runtime.api.ServiceInterface;
import com.e1c.g5rt.appengine.httpservice.runtime.HttpServiceInstance;

/**
 * Интерфейс обработчика HTTP запросов.
 */
@ServiceInterface
public interface RequestHandler
{
    /**
     * Выполняет обработку HTTP запроса.
     * 
     * @param serviceInstance
     *            Экземпляр HTTP-сервиса.
     * @param templateName
     *            Имя шаблона URL.
     * @param bslMethodName
     *            Имя BSL-метода обработчика.
     * @param request
     *            Запрос с его параметрами и ответом HTTP-сервиса.
     */
    void handle(HttpServiceInstance serviceInstance, String templateName, String bslMethodName, ApiRequest request);
}
