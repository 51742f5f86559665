/*
 * Callback interface that receives either an I/O failure or a response string.
 */
package callbacks;

import java.io.IOException;

public interface ResponseListener {
    void onError(IOException e);

    void onResponse(String response);
}
