/**
 * Stand-in for the game that the launcher starts. The game is a program of its own and not part of
 * this project: this prints what it was started with and ends.
 */
public class Game {

    public static void main(String[] args) {
        long maxMemoryMb = Runtime.getRuntime().maxMemory() / (1024L * 1024L);
        System.out.println("Game started with " + String.join(" ", args) + " and " + maxMemoryMb + " MB of memory");
    }
}
