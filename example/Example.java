import java.util.Properties;

// The library's example: prints each record that getData returns, one per line.
public class Example {
    public static void main(String[] args) {
        Properties[] data = new ParseXML().getData(args[0], args[1]);
        if(data == null){
            System.exit(1);
        }
        for(Properties record : data){
            System.out.println(record);
        }
    }
}
