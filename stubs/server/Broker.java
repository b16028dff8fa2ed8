// Stand-in for the MQTT broker of the device-message channel: an embedded Moquette broker on 127.0.0.1 (user = userId, password = login token).
package stubs.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

public class Broker {
    final Server server = new Server();
    public final int port;

    Broker(int port, Store store) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.epoll", "false");
        p.setProperty("allow_anonymous", "false");
        server.startServer(new MemoryConfig(p), List.of(), null, (clientId, user, pass) -> {
            try { return pass != null && store.auth(new String(pass, StandardCharsets.UTF_8)).id.equals(user); } catch (Store.Refuse e) { return false; }
        }, null);
        this.port = port;
    }

    public void publish(String topic, String json) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE).retained(false)
                .payload(Unpooled.copiedBuffer(json, StandardCharsets.UTF_8)).build(), "stub-server");
    }

    void stop() { server.stopServer(); }
}
