/*
 * Request whose result is true whenever the reply parses as JSON, whatever it contains.
 */
package app.vk.request

import org.json.JSONObject

class BooleanApiRequest(method: String) : ApiRequest<Boolean>(method) {

  override fun parseResponse(r: JSONObject): Boolean {
    return true
  }
}
