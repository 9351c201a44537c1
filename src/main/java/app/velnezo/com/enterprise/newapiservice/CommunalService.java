package app.velnezo.com.enterprise.newapiservice;

//公共接口
public interface CommunalService {
}
