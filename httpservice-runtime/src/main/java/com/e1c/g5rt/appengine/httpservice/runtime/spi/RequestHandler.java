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
     * @param customizer
     *            Ссылка на оболочку модуля.
     * @param method
     *            Метод запроса.
     * @param uri
     *            Путь запроса.
     * @param request
     *            Запрос с его параметрами и ответом HTTP-сервиса.
     */
    void handle(HttpServiceInstance customizer, String method, String uri, ApiRequest request);
}
