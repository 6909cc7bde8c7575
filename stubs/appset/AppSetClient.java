// Stands for play-services-appset client (residue).
package appset;

import client.ApiClient;
import client.RemoteClient;

public class AppSetClient extends RemoteClient implements ApiClient {
}
