// Stand-in for the egame pay SDK's exit dialog callback (a billing service, not rebuilt).
package cn.egame.terminal.paysdk;

public interface EgameExitListener {

	void exit();

	void cancel();
}
