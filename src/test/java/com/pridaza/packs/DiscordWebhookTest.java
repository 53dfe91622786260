package com.pridaza.packs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DiscordWebhookTest {
    @Test
    void postsAnyTextAsValidJson() throws Exception {
        Hotel.open();
        DiscordWebhook webhook = new DiscordWebhook("http://localhost:8089/webhook");
        webhook.setContent("say \"hi\" \\ \n\tok");
        webhook.setUsername("Webhooks!");
        webhook.setAvatarUrl("");

        String printed = Hotel.printed(() -> {
            webhook.execute();
            return null;
        });
        assertEquals("[Webhook] {\"content\":\"say \\\"hi\\\" \\\\ \\u000a\\u0009ok\",\"username\":\"Webhooks!\",\"avatar_url\":\"\"}\n", printed);
    }
}
