// emoji2 DefaultEmojiCompatConfigHelper API 28 (residue).
package androidx.emoji2.text;

public class d_2 extends c_2 {
}
